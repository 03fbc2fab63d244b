/*
 * Hosts the app's screens by swapping one fragment at a time into the contenedor view from a
 * bottom navigation bar, and opens on the texts screen on a fresh start. One interstitial ad
 * object is built here and handed to both the texts screen and the words screen, so they share it.
 * The bar and the action bar take their colour from the "color" entry of the "tema" preferences.
 * cambiarColor reads that entry, and because it is public it can be called again after the saved
 * colour changes.
 */
package com.lorsatix;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.google.android.gms.ads.InterstitialAd;
import com.lorsatix.fragments.FavoritosFragment;
import com.lorsatix.fragments.PaginasFragment;
import com.lorsatix.fragments.PalabrasFragment;
import com.lorsatix.fragments.TemaFragment;
import com.lorsatix.fragments.TextosFragment;

public class MainActivity extends AppCompatActivity {

    // Language codes of raw/idiomas selected when nothing has been saved yet.
    public static String from_default = "es";
    public static String to_default = "fr";

    BottomNavigationView navegacion;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ad unit id comes from a string resource; this single object is reused by every texts
        // or words screen created later.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        navegacion = (BottomNavigationView) findViewById(R.id.navegacion);
        // Every tap builds its screen anew; returning true keeps the tapped item shown as
        // selected.
        navegacion.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                mostrarPantalla(item.getItemId());
                return true;
            }
        });
        // Must run after navegacion is assigned, because it sets that view's background.
        cambiarColor();
        // Only on a fresh start: after recreation the fragment manager restores the screen that
        // was shown, and replacing it here would discard it.
        if (savedInstanceState == null) {
            mostrarPantalla(R.id.navTextos);
        }
    }

    /**
     * Creates a new fragment on each call; any id not matched, navTextos included, falls to the
     * texts screen.
     */
    private void mostrarPantalla(int id) {
        Fragment fragment;
        switch (id) {
            case R.id.navPaginas:
                fragment = PaginasFragment.newInstance();
                break;
            case R.id.navPalabras:
                PalabrasFragment palabras = PalabrasFragment.newInstance();
                palabras.setInterstitialAd(mInterstitialAd);
                fragment = palabras;
                break;
            case R.id.navFavoritos:
                fragment = FavoritosFragment.newInstance();
                break;
            case R.id.navTema:
                fragment = TemaFragment.newInstance();
                break;
            default:
                TextosFragment textos = TextosFragment.newInstance();
                textos.setInterstitialAd(mInterstitialAd);
                fragment = textos;
        }
        // replace removes whatever fragment was in contenedor, so only one screen is attached
        // there; commit is applied on a later pass of the main loop, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.contenedor, fragment).commit();
    }

    public void cambiarColor() {
        SharedPreferences preferences = getSharedPreferences("tema", MODE_PRIVATE);
        // Falls back to the theme's colorPrimary when no colour has been saved.
        int color = preferences.getInt("color", getResources().getColor(R.color.colorPrimary));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
        navegacion.setBackgroundColor(color);
    }
}
