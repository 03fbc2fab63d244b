/*
 * Checks that the words screen loads its list from the server. When the screen's view is rebuilt,
 * the list is loaded again and replaces the old entries instead of adding to them.
 */
package com.lorsatix.fragments;

import static org.junit.Assert.assertEquals;

import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsatix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PalabrasFragmentTest {

    @Test
    public void listaLasPalabrasDelServidorConSuIngles() {
        Usuario usuario = new Usuario();
        usuario.pulsar(R.id.navPalabras);
        ListView lista = usuario.vista(R.id.lstPalabras);
        // Loading is asynchronous, so the test polls until rows appear.
        Usuario.hasta(() -> lista.getCount() > 0);
        assertEquals(5, lista.getCount());
        // Row 1 is built straight from the adapter, so the check doesn't depend on what the list
        // has laid out.
        View fila = lista.getAdapter().getView(1, null, lista);
        assertEquals("chien", ((TextView) fila.findViewById(R.id.txtPalabra)).getText().toString());
        assertEquals("dog", ((TextView) fila.findViewById(R.id.txtPalabraEn)).getText().toString());

        // A new view of the same screen loads the words again, in place of the old ones.
        Fragment palabras = usuario.pantalla();
        // Detaching and then attaching destroys and recreates the fragment's view while keeping
        // the same fragment object.
        usuario.activity.getSupportFragmentManager().beginTransaction().detach(palabras).commitNow();
        usuario.activity.getSupportFragmentManager().beginTransaction().attach(palabras).commitNow();
        ListView otraLista = usuario.vista(R.id.lstPalabras);
        boolean[] cargadas = {false};
        // The observer fires when the new adapter's data changes, that is, when the reload
        // finishes. A count of 5 then shows the words were replaced, not added to the old five.
        otraLista.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                cargadas[0] = true;
            }
        });
        Usuario.hasta(() -> cargadas[0]);
        assertEquals(5, otraLista.getCount());
    }
}
