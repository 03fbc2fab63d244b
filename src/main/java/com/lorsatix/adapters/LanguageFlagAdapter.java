/*
 * Binds Language names into item_idioma_bandera rows, and uses the same row for the closed spinner
 * and its open list.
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
 * Spinner adapter of Language items; each row shows a flag beside the language's name.
 */
public class LanguageFlagAdapter extends ArrayAdapter<Language> {

    public LanguageFlagAdapter(Context context, List<Language> languages) {
        super(context, R.layout.item_idioma_bandera, languages);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Only txtIdioma is set for each item; every other view in the row keeps what the layout
        // defines.
        View vista = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_idioma_bandera, parent, false);
        ((TextView) vista.findViewById(R.id.txtIdioma)).setText(getItem(position).name);
        return vista;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // Delegating makes the dropdown rows identical to the closed view, including the reuse of
        // recycled rows.
        return getView(position, convertView, parent);
    }
}
