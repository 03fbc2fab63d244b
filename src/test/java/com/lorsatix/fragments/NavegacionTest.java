/*
 * Checks navigation and theming through MainActivity. The app opens on the texts screen, each
 * bottom-bar item shows its own screen, and the words screen receives the same interstitial object
 * as the texts screen. A colour applied on the theme screen repaints the action bar and the bar,
 * and also the texts screen's dropdown container once the user goes back to it. aplicar picks a
 * colour with a touch on the picker and reads back what was saved.
 */
package com.lorsatix.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.lorsatix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class NavegacionTest {

    @Test
    public void abreEnTextosYLlegaACadaPantalla() {
        Usuario usuario = new Usuario();
        TextosFragment textos = (TextosFragment) usuario.pantalla();
        // The field can be read directly because this test shares the fragments' package.
        assertNotNull(textos.mInterstitialAd);
        assertEquals(usuario.activity.getString(R.string.banner_ad_unit_id), ((AdView) usuario.vista(R.id.adView)).getAdUnitId());

        usuario.pulsar(R.id.navPaginas);
        assertTrue(usuario.pantalla() instanceof PaginasFragment);
        usuario.pulsar(R.id.navPalabras);
        // assertSame shows that both screens hold the one object MainActivity built.
        assertSame(textos.mInterstitialAd, ((PalabrasFragment) usuario.pantalla()).mInterstitialAd);
        assertNotNull(usuario.vista(R.id.adView));
        usuario.pulsar(R.id.navFavoritos);
        assertTrue(usuario.pantalla() instanceof FavoritosFragment);
        usuario.pulsar(R.id.navTema);
        assertTrue(usuario.pantalla() instanceof TemaFragment);
        usuario.pulsar(R.id.navTextos);
        assertTrue(usuario.pantalla() instanceof TextosFragment);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void elTemaAplicadoRecoloreaLaApp() {
        Usuario usuario = new Usuario();
        usuario.pulsar(R.id.navTema);
        // Touches at 10% and 60% of the picker's size land in different cells: column 3 and row 1,
        // then column 21 and row 6. The saved colours must therefore differ.
        int primero = aplicar(usuario, 0.1f);
        int segundo = aplicar(usuario, 0.6f);
        assertNotEquals(primero, segundo);

        View barra = usuario.vista(R.id.action_bar_container);
        Bitmap imagen = Bitmap.createBitmap(barra.getWidth(), barra.getHeight(), Bitmap.Config.ARGB_8888);
        barra.draw(new Canvas(imagen));
        // Reads a pixel 4 px in from the top-right corner of the action bar container.
        assertEquals(segundo, imagen.getPixel(barra.getWidth() - 4, 4));
        // setBackgroundColor leaves a ColorDrawable as the background, so the cast holds.
        assertEquals(segundo, ((ColorDrawable) usuario.vista(R.id.navegacion).getBackground()).getColor());

        usuario.pulsar(R.id.navTextos);
        // The texts screen is created again here, so its dropdown colour comes from the saved
        // preference.
        assertEquals(segundo, ((ColorDrawable) usuario.vista(R.id.dropdownContainer).getBackground()).getColor());
    }

    /**
     * donde is a fraction of the picker's width and height, and the same fraction is used on both
     * axes.
     */
    private int aplicar(Usuario usuario, float donde) {
        View picker = usuario.vista(R.id.pickerView);
        long ahora = SystemClock.uptimeMillis();
        // A single ACTION_DOWN is enough, because the picker takes the colour on any touch inside
        // its top 80% grid. For example, at 0.6 the touch sits at 60% of the height, which gives
        // row 0.6 × 8 / 0.8 = 6.
        picker.dispatchTouchEvent(MotionEvent.obtain(ahora, ahora, MotionEvent.ACTION_DOWN, picker.getWidth() * donde, picker.getHeight() * donde, 0));
        usuario.pulsar(R.id.btnAplicar);
        // Returns 0 if nothing was saved.
        return usuario.activity.getSharedPreferences("tema", Context.MODE_PRIVATE).getInt("color", 0);
    }
}
