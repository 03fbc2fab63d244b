/*
 * Exercises the texts screen end to end through Usuario. It covers translating with the default es
 * → fr pair and restoring the last translation and pair in a new activity. It also covers refusing
 * empty input and offline requests, swapping languages, and copying, sharing, speaking and saving
 * a translation. Speech dictation and the rating prompt are checked too. Robolectric shadows
 * record what reached the network state, clipboard, text-to-speech engine, package manager and
 * dialogs, and each check reads those records.
 */
package com.lorsatix.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.lorsatix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TextosFragmentTest {

    @Test
    public void traduceYAlVolverRecuperaLaUltimaTraduccion() {
        Usuario usuario = new Usuario();
        // A fresh start uses MainActivity's defaults, es and fr.
        assertEquals("es", usuario.elegido(R.id.spinnerFrom));
        assertEquals("fr", usuario.elegido(R.id.spinnerTo));
        usuario.traducir("El gato es muy grande", "Le chat est très grand");
        // The share controls become visible once a translation is shown.
        assertEquals(View.VISIBLE, usuario.vista(R.id.containerShare).getVisibility());
        usuario.traducir("Hola. Mi gato.", "Bonjour. Mon chat.");
        // Only the target changes; the source stays es.
        usuario.elegir(R.id.spinnerTo, "en");
        usuario.traducir("Hola, mi amigo", "Hello, my friend");

        // A second activity, built with the same app storage, must show the last text, its
        // translation and the pair used, es → en.
        Usuario otraVez = new Usuario();
        assertEquals("Hola, mi amigo", otraVez.texto(R.id.txtFrom));
        assertEquals("Hello, my friend", otraVez.texto(R.id.txtTo));
        assertEquals("es", otraVez.elegido(R.id.spinnerFrom));
        assertEquals("en", otraVez.elegido(R.id.spinnerTo));
    }

    @Test
    public void sinTextoOSinConexionNoTraduce() {
        Usuario usuario = new Usuario();
        usuario.traducir("perro", "chien");
        usuario.escribir(R.id.txtFrom, "");
        // With an empty source, translate keeps the previous result and shows no toast.
        usuario.pulsar(R.id.btnTraducir);
        assertEquals("chien", usuario.texto(R.id.txtTo));
        assertNull(ShadowToast.getLatestToast());

        ConnectivityManager red = (ConnectivityManager) usuario.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo conectada = red.getActiveNetworkInfo();
        // With no active network, translate shows the no-internet toast and keeps the old result.
        shadowOf(red).setActiveNetworkInfo(null);
        usuario.escribir(R.id.txtFrom, "gato");
        usuario.pulsar(R.id.btnTraducir);
        assertEquals(usuario.activity.getString(R.string.labelNoInternet), ShadowToast.getTextOfLatestToast());
        assertEquals("chien", usuario.texto(R.id.txtTo));
        // Opening the words screen offline shows the same toast, which is the second one.
        usuario.pulsar(R.id.navPalabras);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(usuario.activity.getString(R.string.labelNoInternet), ShadowToast.getTextOfLatestToast());

        // Opened offline, the screen still lists the languages, so it translates once back online.
        usuario.pulsar(R.id.navTextos);
        // Reopening the texts screen offline warns again, which makes the third toast.
        assertEquals(3, ShadowToast.shownToastCount());
        shadowOf(red).setActiveNetworkInfo(conectada);
        // Once the network is back, the same screen translates without being reopened.
        usuario.traducir("gato", "chat");
    }

    @Test
    public void intercambiaLosIdiomas() {
        Usuario usuario = new Usuario();
        // Swapping exchanges the two selections, so es → fr becomes fr → es.
        usuario.pulsar(R.id.btnInterchange);
        assertEquals("fr", usuario.elegido(R.id.spinnerFrom));
        assertEquals("es", usuario.elegido(R.id.spinnerTo));
        usuario.traducir("bonjour le chat", "hola le gato");
    }

    @Test
    public void copiaCompartePronunciaYGuardaLaTraduccion() {
        Usuario usuario = new Usuario();
        usuario.traducir("buenos días", "bons jours");

        // Copy puts the translated text, not the source, into the clipboard's first item.
        usuario.pulsar(R.id.btnCopiar);
        ClipboardManager portapapeles = (ClipboardManager) usuario.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("bons jours", portapapeles.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(usuario.activity.getString(R.string.labelTextoCopiadoConExito), ShadowToast.getTextOfLatestToast());

        usuario.pulsar(R.id.btnCompartir);
        // Sharing starts an ACTION_SEND carrying the translation as EXTRA_TEXT.
        Intent compartir = shadowOf(usuario.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, compartir.getAction());
        assertEquals("bons jours", compartir.getStringExtra(Intent.EXTRA_TEXT));

        usuario.pulsar(R.id.btnReproducir);
        // The shadow tracks the last TextToSpeech created, which is the screen's engine.
        TextToSpeech voz = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("bons jours", shadowOf(voz).getLastSpokenText());

        usuario.pulsar(R.id.btnFavorito);
        assertEquals(usuario.activity.getString(R.string.labelFavoritoAgregado), ShadowToast.getTextOfLatestToast());
        // Favourites are kept as JSON under favoritosjson in the favoritos preferences; the check
        // looks for both fields rather than for an exact layout.
        String guardados = usuario.activity.getSharedPreferences("favoritos", Context.MODE_PRIVATE).getString("favoritosjson", "");
        assertTrue(guardados, guardados.contains("\"source\":\"buenos días\"") && guardados.contains("\"target\":\"bons jours\""));

        usuario.pulsar(R.id.navFavoritos);
        // Leaving the screen must shut the speech engine down.
        assertTrue(shadowOf(voz).isShutdown());
    }

    @Test
    public void dictaElTextoCuandoHayReconocedor() {
        Usuario usuario = new Usuario();
        ShadowActivity actividad = shadowOf(usuario.activity);
        usuario.pulsar(R.id.btnObtenerVoz);
        // With no speech recogniser installed, the button starts nothing.
        assertNull(actividad.getNextStartedActivityForResult());

        ResolveInfo reconocedor = new ResolveInfo();
        reconocedor.activityInfo = new ActivityInfo();
        reconocedor.activityInfo.packageName = "com.example.voz";
        reconocedor.activityInfo.name = "com.example.voz.Reconocedor";
        // Registers an activity that answers RECOGNIZE_SPEECH, so the package manager now reports
        // a recogniser.
        shadowOf(usuario.activity.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), reconocedor);
        usuario.pulsar(R.id.btnObtenerVoz);
        ShadowActivity.IntentForResult pedido = actividad.getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, pedido.intent.getAction());
        // The candidates are returned best first, and the screen keeps only the first, "casa
        // verde".
        Intent resultado = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("casa verde", "casa verdes")));
        // Delivers the result as if the recogniser had finished with RESULT_OK.
        actividad.receiveResult(pedido.intent, Activity.RESULT_OK, resultado);
        assertEquals("casa verde", usuario.texto(R.id.txtFrom));
        usuario.traducir(usuario.texto(R.id.txtFrom), "maison vert");
    }

    @Test
    public void pideValorarEnLaTerceraYCuartaHastaConfirmar() {
        Usuario usuario = new Usuario();
        usuario.traducir("hola", "bonjour");
        usuario.traducir("mundo", "monde");
        // No prompt appears after the first two translations; the third one asks.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        usuario.traducir("gato", "chat");
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(usuario.activity.getString(R.string.labelAyudanos), shadowOf(dialogo).getTitle().toString());
        // Declining closes the prompt without ending the requests: the fourth translation asks
        // again.
        dialogo.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        usuario.traducir("perro", "chien");
        // Two dialogs so far: one from the third translation and one from the fourth.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains the main loop so that the activity started by accepting is recorded.
        Usuario.esperar();
        Intent tienda = shadowOf(usuario.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        // Accepting opens the store page for the application id com.lorsatix.fr.
        assertEquals("https://play.google.com/store/apps/details?id=com.lorsatix.fr", tienda.getDataString());

        for (String[] par : new String[][]{{"casa", "maison"}, {"libro", "livre"}, {"agua", "eau"}, {"pan", "pain"}}) {
            usuario.traducir(par[0], par[1]);
        }
        // After confirming, four more translations, eight in all, bring no further prompt.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
