/*
 * Shows the saved favourites as a list and lets the user delete them. cargarFavoritos reads the
 * JSON list stored under "favoritosjson" in the "favoritos" preferences and reverses it so the
 * last stored entry shows first. It then builds a fresh adapter and shows either the list or the
 * noData view. The adapter reports delete taps through eliminarClicked. That removes the entry in
 * memory, saves the list back in stored order, reloads from preferences and confirms with a
 * Snackbar.
 */
package com.lorsatix.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.lorsatix.R;
import com.lorsatix.adapters.FavoritosAdapter;
import com.lorsatix.be.Favorito;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoritosFragment extends Fragment implements FavoritosAdapter.OnEliminarListener{
    ListView lstFavoritos;
    FavoritosAdapter favoritosAdapter;
    List<Favorito> favoritos = new ArrayList<>();
    TextView noData;
    public FavoritosFragment() {
    }

    public static FavoritosFragment newInstance()
    {
        return new FavoritosFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vista=inflater.inflate(R.layout.fragment_favoritos,container,false);

        lstFavoritos=(ListView)vista.findViewById(R.id.lstFavoritos);
        noData=(TextView)vista.findViewById(R.id.noData);

        return vista;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cargarFavoritos();

    }

    private void cargarFavoritos()
    {
        try {
            favoritos=obtenerFavoritos();
            favoritosAdapter=new FavoritosAdapter(getContext(),favoritos,this);
            lstFavoritos.setAdapter(favoritosAdapter);
            // An empty result, including when no favourites were ever saved, hides the ListView
            // and shows noData instead.
            if(favoritos.size()==0)
            {
                lstFavoritos.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            }
            else{
                lstFavoritos.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private List<Favorito> obtenerFavoritos() throws IOException {
        SharedPreferences prefs=getContext().getSharedPreferences("favoritos", Context.MODE_PRIVATE);
        String recentsJson=prefs.getString("favoritosjson","");
        List<Favorito> favorites;
        // With nothing saved, getString returns the "" default, and an empty list is used instead
        // of parsing.
        if(!recentsJson.isEmpty()) {
            favorites = LoganSquare.parseList(recentsJson, Favorito.class);

        }
        else
        {
            favorites=new ArrayList<>();
        }

        Collections.reverse(favorites);
        return favorites;
    }

    private void eliminarFavorito(int position) throws IOException {
        // Only a position from 0 to size-1 removes anything. For example, position 2 in a
        // five-item list removes the third item shown, and an out-of-range position leaves the
        // list unchanged.
        for (int i=0;i<favoritos.size();i++){
            if(i==position)
            {
                favoritos.remove(i);
                break;
            }
        }

        favoritosAdapter.notifyDataSetChanged();
        guardarFavorito();
        // Reloading re-reads what was just saved and builds a new adapter, so the empty view
        // appears once the last favourite is removed.
        cargarFavoritos();

        Snackbar.make(getActivity().findViewById(android.R.id.content),getActivity().getString(R.string.labelFavoritoEliminado),Snackbar.LENGTH_SHORT).show();
    }

    private void guardarFavorito() throws IOException {
        SharedPreferences prefs=getContext().getSharedPreferences("favoritos", Context.MODE_PRIVATE);
        // The in-memory list is in display order (newest first), so it is saved reversed back to
        // the stored order, oldest first.
        List<Favorito> guardados=new ArrayList<>(favoritos);
        Collections.reverse(guardados);
        String recentsJson=LoganSquare.serialize(guardados);

        // commit writes synchronously on the calling thread, before the reload that follows in
        // eliminarFavorito.
        prefs.edit().putString("favoritosjson",recentsJson).commit();
    }

    @Override
    public void eliminarClicked(int position) {
        try {
            eliminarFavorito(position);
        } catch (Exception e) {
            Snackbar.make(getActivity().findViewById(android.R.id.content),getActivity().getString(R.string.labelFavoritoError),Snackbar.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }
}
