/*
 * Fills item_palabra rows with a Palabra's word and its word_en text, reusing recycled rows where
 * offered.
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
import com.lorsatix.be.Palabra;

import java.util.List;

/**
 * Lists each word with its English.
 */
public class PalabraAdapter extends ArrayAdapter<Palabra> {

    public PalabraAdapter(Context context, List<Palabra> palabras) {
        super(context, R.layout.item_palabra, palabras);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View vista = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_palabra, parent, false);
        // position must be within the list given to the constructor.
        Palabra palabra = getItem(position);
        ((TextView) vista.findViewById(R.id.txtPalabra)).setText(palabra.word);
        ((TextView) vista.findViewById(R.id.txtPalabraEn)).setText(palabra.word_en);
        return vista;
    }
}
