/*
 * Runs one screen that translates typed or spoken text between two languages chosen in spinners
 * filled from a language list in a raw JSON resource. The translate button sends the text to a
 * public translate endpoint, joins the returned sentence pieces, shows them, and saves the text
 * pair and both language codes in the "textos" preferences. cargarIdiomas and precargarTraduccion
 * read those preferences back the next time the view is built. The result can be copied, shared,
 * spoken aloud or appended to a favourites JSON list. After some successful translations a rating
 * dialog appears until a stored flag says the user accepted it. Views are bound in onCreateView
 * before onViewCreated uses them, so that order must hold.
 */
package com.lorsatix.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lorsatix.MainActivity;
import com.lorsatix.R;
import com.lorsatix.adapters.LanguageAdapter;
import com.lorsatix.be.Favorito;
import com.lorsatix.be.Language;
import com.lorsatix.be.LanguageResponse;
import com.lorsatix.be.TranslateResponse;
import com.lorsatix.util.Helper;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

/**
 * Acts as the TextToSpeech init listener for the engine built in onCreateView; onInit ignores the
 * status, and the play button calls speak whatever that status was.
 */
public class TextosFragment extends Fragment implements TextToSpeech.OnInitListener {

    /**
     * Takes no arguments and sets no bundle, so every restored value comes from shared preferences
     * rather than fragment arguments.
     */
    public static TextosFragment newInstance() {
        return new TextosFragment();
    }

    /**
     * Set by cargarIdiomas; the swap button does nothing while it is still null.
     */
    LanguageResponse languageResponse;
    TranslateResponse translateResponse;
    EditText txtFrom;
    TextView txtTo;
    /**
     * A new engine is made in each onCreateView and shut down in onDestroyView, so it lives
     * exactly as long as the view.
     */
    private TextToSpeech mTts;
    ImageView btnFavorito;
    ImageView btnCopiar;
    ImageView btnCompartir;
    ImageView btnReproducir;
    Spinner spinnerFrom;
    Spinner spinnerTo;
    FloatingActionButton btnObtenerVoz;
    RelativeLayout btnInterchange;
    RelativeLayout btnTraducir;
    LinearLayout containerShare;
    LinearLayout dropdownContainer;
    AdView mAdView;
    /**
     * Supplied from outside through setInterstitialAd; loadInterAd dereferences it, so the setter
     * must run before that call.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Counts successful translations and cycles through 0 to 3 in doCountTranlate; being an
     * instance field, it restarts at 0 whenever the fragment is recreated.
     */
    int countTranlate = 0;

    static final String rating = "RATING";
    /**
     * Default returned by getIsRating when no "rating" flag is stored yet; static, so every
     * instance shares it.
     */
    static Boolean userRating = false;


    public void setInterstitialAd(InterstitialAd mInterstitialAd) {
        this.mInterstitialAd = mInterstitialAd;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_textos, container, false);

        // The engine binds asynchronously and reports through onInit later, so speak may be called
        // before it is ready.
        mTts = new TextToSpeech(getContext(), this);

        dropdownContainer = (LinearLayout) view.findViewById(R.id.dropdownContainer);
        txtTo = (TextView) view.findViewById(R.id.txtTo);
        txtFrom = (EditText) view.findViewById(R.id.txtFrom);
        btnFavorito = (ImageView) view.findViewById(R.id.btnFavorito);
        btnFavorito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The toast is shown only when guardarFavorito returns normally; on
                    // IOException only the stack trace is printed and nothing is saved.
                    guardarFavorito();
                    Toast.makeText(getContext(),getActivity().getString(R.string.labelFavoritoAgregado),Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        btnCopiar = (ImageView) view.findViewById(R.id.btnCopiar);
        btnCopiar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed translation as plain text under the clip label
                // "Traduccion"; an empty result is copied as an empty string.
                ClipData clip = ClipData.newPlainText("Traduccion", txtTo.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getContext(),getActivity().getString(R.string.labelTextoCopiadoConExito),Toast.LENGTH_SHORT).show();
            }
        });
        btnCompartir = (ImageView) view.findViewById(R.id.btnCompartir);
        btnCompartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                returnIntent.setAction(Intent.ACTION_SEND);
                returnIntent.putExtra(Intent.EXTRA_TEXT, txtTo.getText().toString());
                returnIntent.setType("text/plain");
                // Starts the send intent directly, without a chooser wrapper, so the system picks
                // how to resolve it.
                startActivity(returnIntent);
            }
        });
        btnReproducir = (ImageView) view.findViewById(R.id.btnReproducir);
        btnReproducir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QUEUE_FLUSH drops anything still being spoken, so pressing again restarts from
                // the beginning instead of queueing a second copy.
                mTts.speak(txtTo.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
            }
        });
        spinnerFrom = (Spinner) view.findViewById(R.id.spinnerFrom);
        spinnerTo = (Spinner) view.findViewById(R.id.spinnerTo);

        // SRC_ATOP tints only the drawn pixels of the spinner background, turning its arrow white
        // while keeping the shape.
        spinnerFrom.getBackground().setColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_ATOP);
        spinnerTo.getBackground().setColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_ATOP);
        btnObtenerVoz = (FloatingActionButton) view.findViewById(R.id.btnObtenerVoz);
        btnObtenerVoz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                obtenerVoiceInput();
            }
        });
        btnInterchange = (RelativeLayout) view.findViewById(R.id.btnInterchange);
        btnInterchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (languageResponse != null) {
                    // Both spinners use adapters over the same language list, so a position in one
                    // names the same language in the other and swapping positions swaps languages.
                    int iFrom = spinnerFrom.getSelectedItemPosition();
                    int iTo = spinnerTo.getSelectedItemPosition();
                    spinnerFrom.setSelection(iTo);
                    spinnerTo.setSelection(iFrom);
                }
            }
        });
        btnTraducir = (RelativeLayout) view.findViewById(R.id.btnTraducir);
        btnTraducir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                traducirTexto();
            }
        });
        containerShare = (LinearLayout) view.findViewById(R.id.containerShare);

        // Needs dropdownContainer, which is bound a few lines above, so this call must stay after
        // the findViewById calls.
        cambiarColor();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView because it needs the spinners already bound;
        // precargarTraduccion runs at the end for the same reason.
        cargarIdiomas();

        mAdView = (AdView) view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Every callback only logs, so a failed banner load leaves the screen as it is.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Loaded", "Loaded");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("Loaded", "Failed");
            }

            @Override
            public void onAdOpened() {
                Log.d("Loaded", "Loaded");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("Loaded", "Loaded");
            }

            @Override
            public void onAdClosed() {
                Log.d("Loaded", "Loaded");
            }
        });


        // Restores the last saved text pair after the language spinners are filled.
        precargarTraduccion();
    }

    /**
     * Reads the raw language file line by line with the default charset and appends a newline
     * after each line, the last included, so the returned text always ends with a newline unless
     * the file is empty.
     */
    private String getRawAsString() {
        StringBuilder builder = new StringBuilder();
        Scanner scanner = new Scanner(getActivity().getResources().openRawResource(R.raw.idiomas));
        while (scanner.hasNextLine()) {
            builder.append(scanner.nextLine() + "\n");
        }
        scanner.close();
        return builder.toString();
    }

    private void cargarIdiomas() {
        // Without a connection only a Toast warns; the language list itself is read from a raw
        // resource, not the network, so the spinners are filled either way.
        if (!Helper.isConnected(getContext())) {
            Toast.makeText(getContext(), this.getString(R.string.labelNoInternet), Toast.LENGTH_SHORT).show();
        }
        RequestParams params = new RequestParams();
        params.put("target", Locale.getDefault().getISO3Language());

        String res = getRawAsString();

        // traducirTexto writes these codes only after a successful translation; an empty string
        // means none was saved, so the MainActivity defaults are matched instead.
        SharedPreferences preferences = this.getContext().getSharedPreferences("textos", Context.MODE_PRIVATE);
        String languageFrom = preferences.getString("languageFrom", "");
        String languageTo = preferences.getString("languageTo", "");
        try {
            // The parsed list is what lines below hand to both adapters and walk by position.
            languageResponse = LoganSquare.parse(res, LanguageResponse.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Two separate adapter instances are built over the same list, so the order and positions
        // of the two spinners stay identical.
        LanguageAdapter adapterFrom = new LanguageAdapter(getContext(), languageResponse.data.languages);
        LanguageAdapter adapterTo = new LanguageAdapter(getContext(), languageResponse.data.languages);
        spinnerFrom.setAdapter(adapterFrom);
        spinnerTo.setAdapter(adapterTo);

        // posicion tracks the adapter position, which must match the list order passed to both
        // adapters. If several entries match, the last one wins.
        int posicion = 0;
        for (Language language : languageResponse.data.languages) {
            if (!languageFrom.isEmpty()) {
                // Only the list entry is trimmed; the stored code is compared as saved, ignoring
                // case, so an entry of "EN " matches a saved "en".
                if (language.language.trim().equalsIgnoreCase(languageFrom)) {
                    spinnerFrom.setSelection(posicion);
                }
            } else {
                if (language.language.trim().equalsIgnoreCase(MainActivity.from_default)) {
                    spinnerFrom.setSelection(posicion);
                }
            }

            if (!languageTo.isEmpty()) {
                if (language.language.trim().equalsIgnoreCase(languageTo)) {
                    spinnerTo.setSelection(posicion);
                }
            } else {
                if (language.language.trim().equalsIgnoreCase(MainActivity.to_default)) {
                    spinnerTo.setSelection(posicion);
                }
            }
            posicion++;
        }
    }

    /**
     * Does nothing when the fragment is detached or when no activity can handle speech
     * recognition, because resolveActivity then returns null; the result returns to
     * onActivityResult with request code 1.
     */
    public void obtenerVoiceInput() {
        if (getActivity() != null) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Habla el texto a traducir");
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is handled; a cancelled recognizer leaves the text
        // field unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> voiceInText = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The first entry of the results list is the recognizer's top candidate; any others
            // are ignored.
            if (voiceInText.size() > 0) {
                String text = voiceInText.get(0);
                txtFrom.setText(text);
                // Moves the cursor to the end of the inserted text so further typing continues
                // after it.
                txtFrom.setSelection(txtFrom.getText().length());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadInterAd() {
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
    }

    public void doCountTranlate() {
        // Traced from 0: calls one and two raise the count to 1 and 2, call three shows the dialog
        // and sets 3, call four shows it again and resets to 0, so the dialog comes on the third
        // and fourth translation of every four.
        if (this.countTranlate > 1) {
            doRating();
        }
        if (this.countTranlate > 2) {
            countTranlate = 0;
        } else {
            countTranlate++;
        }
    }

    public String getEmojiByUnicode(int unicode){
        // Character.toChars returns a surrogate pair for code points above 0xFFFF and a single
        // char otherwise, so the string has length 1 or 2.
        return new String(Character.toChars(unicode));
    }

    public void setIsRating(Boolean value) {
        SharedPreferences preferences = this.getContext().getSharedPreferences("textos", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("rating", value);
        // commit writes synchronously, so getIsRating sees the new flag at once.
        editor.commit();
    }

    public Boolean getIsRating() {
        SharedPreferences preferences = this.getContext().getSharedPreferences("textos", Context.MODE_PRIVATE);
        return preferences.getBoolean("rating", userRating);
    }

    public void doRating() {

        // Once the flag is true the dialog never shows again for this install's preferences.
        if (getIsRating()) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());

        String emoji = getEmojiByUnicode(0x1F60A);
        String message  = getActivity().getResources().getString(R.string.labelVoteStars);
        dialog.setTitle(getActivity().getResources().getString(R.string.labelAyudanos));
        dialog.setMessage(message + emoji);
        // Not cancelable, so the user must pick a button; only the positive one stores the flag,
        // so cancelling lets the dialog return at later counts.
        dialog.setCancelable(false);
        dialog.setPositiveButton(getActivity().getString(R.string.labelConfirmar),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog1, int id) {
                        // The flag is saved before the store page opens, so it is kept even if
                        // starting the activity fails.
                        setIsRating(true);
                        Intent viewIntent = new Intent();
                        viewIntent.setAction(Intent.ACTION_VIEW);
                        viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lorsatix.fr"));
                        startActivity(viewIntent);
                    }
                });
        dialog.setNegativeButton(getActivity().getString(R.string.labelCancelar),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        dialog.show();
    }

    public void traducirTexto() {
        try {

            // Only an exactly empty field returns; whitespace-only text is still sent.
            if (txtFrom.getText().toString().isEmpty()) {
                return;
            }

            if (!Helper.isConnected(getContext())) {
                Toast.makeText(getContext(), this.getString(R.string.labelNoInternet), Toast.LENGTH_SHORT).show();
                return;
            }
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard so the translated text below is not covered.
            imm.hideSoftInputFromWindow(txtFrom.getWindowToken(), 0);
            RequestParams params = new RequestParams();
            params.put("q", txtFrom.getText().toString());
            params.put("source", ((Language) spinnerFrom.getSelectedItem()).language);
            params.put("target", ((Language) spinnerTo.getSelectedItem()).language);
            // These raw codes go straight into the query string; only the text itself is
            // percent-encoded.
            String from = ((Language) spinnerFrom.getSelectedItem()).language;
            String to = ((Language) spinnerTo.getSelectedItem()).language;

            String encodedText = null;
            try {
                // URLEncoder encodes spaces as "+" and other non-ASCII bytes as %XX of their UTF-8
                // form.
                encodedText = URLEncoder.encode(txtFrom.getText().toString(),"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            AsyncHttpClient client = new AsyncHttpClient();
            String user_agent = "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/49.0.2623.110 Safari/537.36";
            client.setUserAgent(user_agent);
            // Timeout in milliseconds, here 60 seconds.
            client.setTimeout(60000);
            client.setURLEncodingEnabled(true);
            // The request runs asynchronously, so traducirTexto returns before either callback;
            // all UI changes happen in the handler.
            client.get("https://translate.googleapis.com/translate_a/single?client=gtx&sl="+from+"&tl="+to+"&dt=t&q=" + encodedText, new RequestParams(), new TextHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {

                    // The first array holds one entry per sentence, whose first item is its
                    // translated text; a response of another shape translates nothing.
                    String result = "";
                    try {
                        // For example [[["Hola. ","Hello. "],["Adiós.","Bye."]]] yields "Hola.
                        // Adiós.", and a piece whose first item is null is skipped.
                        JSONArray oraciones = new JSONArray(response).getJSONArray(0);
                        for (int i = 0; i < oraciones.length(); i++) {
                            JSONArray oracion = oraciones.getJSONArray(i);
                            if (!oracion.isNull(0)) {
                                result += oracion.getString(0);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The fragment may have been detached while the request was running, so the
                    // view and preferences are left alone in that case.
                    if (getContext() == null) {
                        return;
                    }

                    // result cannot be null here; the "null" comparison covers a literal "null"
                    // translation.
                    if (result == null || result.isEmpty() || result.equals("null")) {
                        return;
                    }

                    // fromHtml turns markup and entities in the result into styled text, so an
                    // entity such as "&amp;" shows as "&".
                    txtTo.setText(Html.fromHtml(result));
                    SharedPreferences preferences = getContext().getSharedPreferences("textos", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();

                    editor.putString("textoFrom", txtFrom.getText().toString());
                    // Stores the rendered text read back from txtTo, not the raw response string.
                    editor.putString("textoTo", txtTo.getText().toString());
                    editor.putString("languageFrom", ((Language) spinnerFrom.getSelectedItem()).language);
                    editor.putString("languageTo", ((Language) spinnerTo.getSelectedItem()).language);
                    editor.commit();
                    // Only non-empty successful translations advance the rating counter.
                    doCountTranlate();
                    // The share row is shown only when the rendered translation has visible
                    // characters.
                    if (!txtTo.getText().toString().trim().isEmpty()) {
                        containerShare.setVisibility(View.VISIBLE);
                    } else {
                        containerShare.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable throwable) {
                    // Reached on network errors and on non-success HTTP status; a detached
                    // fragment gets no toast.
                    if (getContext() == null) {
                        return;
                    }
                    Toast.makeText(getContext(), "Oops!!! Please try again", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            Toast.makeText(getContext(), "Oops!!! Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the whole favourites array from the "favoritosjson" key, appends one entry and writes
     * the whole array back; identical pairs are stored again as duplicates. An empty stored string
     * starts a new list, and parse or serialize errors propagate as IOException to the click
     * handler.
     */
    private void guardarFavorito() throws IOException {
        SharedPreferences preferences = this.getContext().getSharedPreferences("favoritos", Context.MODE_PRIVATE);

        String content = preferences.getString("favoritosjson", "");
        List<Favorito> favoritos = null;
        if (!content.isEmpty()) {

            favoritos = LoganSquare.parseList(content, Favorito.class);

        } else {
            favoritos = new ArrayList<>();
        }

        Favorito favorito = new Favorito();
        favorito.target = txtTo.getText().toString();
        favorito.source = txtFrom.getText().toString();
        // Stores the selected Language objects themselves, not just their codes, so both are
        // serialized into the favourite.
        favorito.from = (Language) spinnerFrom.getSelectedItem();
        favorito.to = (Language) spinnerTo.getSelectedItem();

        favoritos.add(favorito);

        String newContent = LoganSquare.serialize(favoritos);

        preferences.edit().putString("favoritosjson", newContent).commit();
    }

    public void cambiarColor() {
        SharedPreferences preferences = getContext().getSharedPreferences("tema", Context.MODE_PRIVATE);
        // The colour is stored as an int in the "tema" preferences; without it the primary colour
        // resource is used.
        int color = preferences.getInt("color", getResources().getColor(R.color.colorPrimary));
        dropdownContainer.setBackgroundColor(color);
    }

    public void precargarTraduccion() {
        SharedPreferences preferences = getContext().getSharedPreferences("textos", Context.MODE_PRIVATE);
        String textoFrom = preferences.getString("textoFrom", "");
        String textoTo = preferences.getString("textoTo", "");

        // Nothing is restored until a translation has been saved once; textoTo is shown as saved,
        // and the share row visibility is left as the layout set it.
        if (textoFrom.isEmpty()) {
            return;
        }
        txtFrom.setText(textoFrom);
        txtTo.setText(textoTo);
    }

    @Override
    public void onDestroyView() {
        // The engine is made with each view, so it is shut down with it.
        mTts.shutdown();
        super.onDestroyView();
    }

    /**
     * The status is ignored and no language is set on the engine, so speech uses the engine's
     * default language.
     */
    @Override
    public void onInit(int status) {

    }
}
