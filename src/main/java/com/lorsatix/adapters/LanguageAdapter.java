/*
 * Shows each Language by its name in two places: the closed spinner uses item_idioma, and the open
 * list uses the platform's dropdown row. Both paths go through mostrarNombre.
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
import com.lorsatix.be.Language;

import java.util.List;

/**
 * Spinner adapter whose items are the Language objects; each shows the language's name.
 */
public class LanguageAdapter extends ArrayAdapter<Language> {

    public LanguageAdapter(Context context, List<Language> languages) {
        super(context, R.layout.item_idioma, languages);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return mostrarNombre(position, convertView, parent, R.layout.item_idioma);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // The platform's simple_spinner_dropdown_item has a text view as its root, which matches
        // the cast in mostrarNombre.
        return mostrarNombre(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Requires the layout's root to be a TextView itself, because the whole inflated or recycled
     * view is cast and filled; a recycled view is reused as it is.
     */
    private View mostrarNombre(int position, View convertView, ViewGroup parent, int layout) {
        TextView vista = (TextView) (convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false));
        vista.setText(getItem(position).name);
        return vista;
    }
}
