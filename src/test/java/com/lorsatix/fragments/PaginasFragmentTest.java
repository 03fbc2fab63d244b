/*
 * Checks the pages screen. Opened offline, it still offers the languages. A blank address loads
 * nothing, and a real address is loaded through the translator's page viewer with the chosen
 * target language.
 */
package com.lorsatix.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.lorsatix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaginasFragmentTest {

    @Test
    public void cargaLaPaginaTraducidaAlIdiomaElegido() {
        Usuario usuario = new Usuario();
        // Opened offline, the screen still lists the languages, so it translates once back online.
        ConnectivityManager red = (ConnectivityManager) usuario.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo conectada = red.getActiveNetworkInfo();
        // With no active network, Helper.isConnected reports offline while the screen opens.
        shadowOf(red).setActiveNetworkInfo(null);
        usuario.pulsar(R.id.navPaginas);
        // The network is restored before translating so that the request can go out.
        shadowOf(red).setActiveNetworkInfo(conectada);
        WebView web = usuario.vista(R.id.webview);
        usuario.escribir(R.id.txtUrlPagina, "   ");
        usuario.pulsar(R.id.btnTraducir);
        // An address of only spaces is ignored: the web view has loaded nothing.
        assertNull(shadowOf(web).getLastLoadedUrl());

        usuario.escribir(R.id.txtUrlPagina, "example.org/a?b=1");
        usuario.pulsar(R.id.btnTraducir);
        assertEquals("http://www.microsofttranslator.com/bv.aspx?from=&to=fr&a=http%3A%2F%2Fexample.org%2Fa%3Fb%3D1", shadowOf(web).getLastLoadedUrl());

        usuario.elegir(R.id.spinnerTo, "de");
        usuario.pulsar(R.id.btnTraducir);
        // Choosing de changes only the to parameter.
        assertEquals("http://www.microsofttranslator.com/bv.aspx?from=&to=de&a=http%3A%2F%2Fexample.org%2Fa%3Fb%3D1", shadowOf(web).getLastLoadedUrl());
    }
}
