/*
 * Renders each Favorito into an item_favorito row and passes taps on the row's delete control to
 * the owner as a list position. The adapter itself removes nothing; the owner decides what to do
 * with the position.
 */
package com.lorsatix.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorsatix.R;
import com.lorsatix.be.Favorito;

import java.util.List;

/**
 * Lists the favourites: source, target and the two language names, with a delete control that
 * reports its row to the listener.
 */
public class FavoritosAdapter extends ArrayAdapter<Favorito> {

    /**
     * Receives the list position of the row whose delete control was tapped.
     */
    public interface OnEliminarListener {
        void eliminarClicked(int position);
    }

    private final OnEliminarListener listener;

    public FavoritosAdapter(Context context, List<Favorito> favoritos, OnEliminarListener listener) {
        super(context, R.layout.item_favorito, favoritos);
        this.listener = listener;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        // Reuses a recycled row when the list offers one and inflates item_favorito only
        // otherwise; attachToRoot is false so the list can attach the row itself.
        View vista = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_favorito, parent, false);
        // getItem reads the list given to the constructor, so position must lie within it.
        Favorito favorito = getItem(position);
        ((TextView) vista.findViewById(R.id.txtIdiomas)).setText(favorito.from.name + " → " + favorito.to.name);
        ((TextView) vista.findViewById(R.id.txtSource)).setText(favorito.source);
        ((TextView) vista.findViewById(R.id.txtTarget)).setText(favorito.target);
        // The listener is set again on every bind, so a recycled row reports its current position
        // rather than the one it was first built for.
        vista.findViewById(R.id.btnEliminar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.eliminarClicked(position);
            }
        });
        return vista;
    }
}
