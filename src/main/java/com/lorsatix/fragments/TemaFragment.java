/*
 * Lets the user choose a theme colour. The picker starts at colorPrimary, and each colour it
 * reports is kept in the color field. Tapping apply stores that int as "color" in the "tema"
 * preferences, then asks MainActivity to apply it through cambiarColor.
 */
package com.lorsatix.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lorsatix.MainActivity;
import com.lorsatix.R;

import top.defaults.colorpicker.ColorObserver;
import top.defaults.colorpicker.ColorPickerView;

public class TemaFragment extends Fragment {

    ColorPickerView pickerView;
    Button btnAplicar;

    int color;
    public TemaFragment() {

    }

    public static TemaFragment newInstance() {
        return new TemaFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.fragment_tema,container,false);

        pickerView = (ColorPickerView)vista.findViewById(R.id.pickerView);
        btnAplicar = (Button) vista.findViewById(R.id.btnAplicar);

        // The colour is reset to colorPrimary each time the view is created, before onViewCreated
        // seeds the picker with it.
        color=getResources().getColor(R.color.colorPrimary);

        return vista;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pickerView.setInitialColor(color);

        pickerView.subscribe(new ColorObserver() {
            @Override
            public void onColor(int i, boolean b) {
                // Only the latest colour is kept; the boolean flag is ignored.
                color=i;
            }
        });

        btnAplicar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aplicarColor();
            }
        });
    }

    private void aplicarColor()
    {
        SharedPreferences prefs = getContext().getSharedPreferences("tema",Context.MODE_PRIVATE);
        // commit finishes the write before cambiarColor runs. The cast on the next line requires
        // the host activity to be MainActivity.
        prefs.edit().putInt("color",color).commit();

        ((MainActivity)getActivity()).cambiarColor();
    }
}
