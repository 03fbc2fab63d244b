/*
 * Checks the favourites screen as a user would. Entries saved from the texts screen show newest
 * first, and deleting one removes that row and shows a confirmation. An empty list is replaced by
 * the noData view. Translations go through Usuario, which waits until the expected text appears;
 * deletes tap the row's button and then drain the main loop.
 */
package com.lorsatix.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsatix.R;
import com.lorsatix.be.Favorito;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoritosFragmentTest {

    @Test
    public void muestraLosFavoritosDelMasNuevoAlMasViejoYBorraUno() {
        Usuario usuario = new Usuario();
        guardar(usuario, "hola", "bonjour");
        guardar(usuario, "gato", "chat");
        guardar(usuario, "perro", "chien");
        // Saved in the order hola, gato, perro, so newest first reads "perro gato hola".
        usuario.pulsar(R.id.navFavoritos);
        assertEquals("perro gato hola", fuentes(usuario));
        // Child 0 is the top row, the newest favourite, perro → chien, in the default es → fr
        // pair.
        View fila = ((ListView) usuario.vista(R.id.lstFavoritos)).getChildAt(0);
        assertEquals("Español → Francés", ((TextView) fila.findViewById(R.id.txtIdiomas)).getText().toString());
        assertEquals("chien", ((TextView) fila.findViewById(R.id.txtTarget)).getText().toString());

        // Index 1 of "perro gato hola" is gato, which leaves "perro hola".
        eliminar(usuario, 1);
        assertEquals("perro hola", fuentes(usuario));
        // The confirmation is a Snackbar, whose text view has the design library id snackbar_text.
        assertEquals(usuario.activity.getString(R.string.labelFavoritoEliminado), usuario.texto(R.id.snackbar_text));

        usuario.pulsar(R.id.navTextos);
        // A favourite added after a deletion still goes to the top.
        guardar(usuario, "casa", "maison");
        usuario.pulsar(R.id.navFavoritos);
        assertEquals("casa perro hola", fuentes(usuario));
    }

    @Test
    public void sinFavoritosMuestraNoData() {
        Usuario usuario = new Usuario();
        usuario.pulsar(R.id.navFavoritos);
        // With nothing saved, noData is shown in place of the list.
        assertEquals(View.VISIBLE, usuario.vista(R.id.noData).getVisibility());
        usuario.pulsar(R.id.navTextos);
        guardar(usuario, "luna", "lune");
        usuario.pulsar(R.id.navFavoritos);
        assertEquals(View.GONE, usuario.vista(R.id.noData).getVisibility());
        assertEquals(View.VISIBLE, usuario.vista(R.id.lstFavoritos).getVisibility());

        eliminar(usuario, 0);
        assertEquals(View.VISIBLE, usuario.vista(R.id.noData).getVisibility());
        assertEquals(View.GONE, usuario.vista(R.id.lstFavoritos).getVisibility());
    }

    /**
     * Translates first so that the favourite button has a source and a target to save.
     */
    private void guardar(Usuario usuario, String texto, String traduccion) {
        usuario.traducir(texto, traduccion);
        usuario.pulsar(R.id.btnFavorito);
    }

    private void eliminar(Usuario usuario, int posicion) {
        ((ListView) usuario.vista(R.id.lstFavoritos)).getChildAt(posicion).findViewById(R.id.btnEliminar).performClick();
        // The delete's effects are posted to the main loop, so the loop is drained before the next
        // check.
        Usuario.esperar();
    }

    /**
     * Joins the source of every item in list order with single spaces, for example "perro gato
     * hola".
     */
    private String fuentes(Usuario usuario) {
        ListView lista = usuario.vista(R.id.lstFavoritos);
        StringBuilder texto = new StringBuilder();
        for (int i = 0; i < lista.getCount(); i++) {
            texto.append(i > 0 ? " " : "").append(((Favorito) lista.getItemAtPosition(i)).source);
        }
        return texto.toString();
    }
}
