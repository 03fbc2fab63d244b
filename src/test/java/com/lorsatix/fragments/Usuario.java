/*
 * Drives MainActivity as a user would. Each instance builds and starts a new activity, finds views
 * in it, taps, types and waits for results. Each tap drains the main looper so its immediate
 * effects are visible. Server replies arrive from other threads, so hasta polls a condition for up
 * to a minute and drains the loop between checks. The static block holds back every test until
 * both local ports accept connections.
 */
package com.lorsatix.fragments;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorsatix.MainActivity;
import com.lorsatix.R;
import com.lorsatix.be.Language;

import org.robolectric.Robolectric;

import java.net.Socket;
import java.util.function.BooleanSupplier;

/** Drives the app from MainActivity as a user would, under Robolectric. */
class Usuario {

    static {
        // The server stand-ins start in a JVM of their own while the tests compile.
        hasta(() -> {
            // Only checks that 443 and 80 on the loopback address accept a connection;
            // try-with-resources closes both sockets at once.
            try (Socket traduccion = new Socket("127.0.0.1", 443); Socket palabras = new Socket("127.0.0.1", 80)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /**
     * setup takes the activity through create, start, resume and visible, so the texts screen's
     * commit is queued; the constructor then drains the loop so the screen is attached.
     */
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    Usuario() {
        esperar();
    }

    static void esperar() {
        // Runs the tasks already queued on the main looper, such as fragment commits and posted
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void hasta(BooleanSupplier condicion) {
        // The deadline is 60 s from now. It is checked only after a failed poll, so a condition
        // that is already true returns at once without sleeping.
        long limite = System.currentTimeMillis() + 60000;
        while (!condicion.getAsBoolean()) {
            if (System.currentTimeMillis() > limite) {
                fail("no llegó a tiempo");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
            // Drains after each sleep so that callbacks posted from network threads run before the
            // next check.
            esperar();
        }
    }

    <T extends View> T vista(int id) {
        // The generic return lets callers assign the result to any view type without a cast; a
        // wrong type fails at the assignment.
        return activity.findViewById(id);
    }

    Fragment pantalla() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.contenedor);
    }

    String texto(int id) {
        return ((TextView) vista(id)).getText().toString();
    }

    void pulsar(int id) {
        // performClick runs the click listener synchronously, and the drain then runs whatever the
        // listener posted.
        vista(id).performClick();
        esperar();
    }

    /**
     * Setting the text does not drain the loop; only the effects of a later tap are awaited.
     */
    void escribir(int id, String texto) {
        ((EditText) vista(id)).setText(texto);
    }

    /**
     * Selects the item whose language code equals codigo. With no match the selection is
     * unchanged, and if several matched, the last one would win.
     */
    void elegir(int spinner, String codigo) {
        Spinner lista = vista(spinner);
        for (int i = 0; i < lista.getCount(); i++) {
            if (((Language) lista.getItemAtPosition(i)).language.equals(codigo)) {
                lista.setSelection(i);
            }
        }
    }

    String elegido(int spinner) {
        return ((Language) ((Spinner) vista(spinner)).getSelectedItem()).language;
    }

    /**
     * Types the text, taps translate and waits until the result field shows exactly traduccion;
     * any other reply fails once the 60 s limit passes.
     */
    void traducir(String texto, String traduccion) {
        escribir(R.id.txtFrom, texto);
        pulsar(R.id.btnTraducir);
        hasta(() -> texto(R.id.txtTo).equals(traduccion));
    }
}
