/*
 * Shows a list of words fetched from a web service, plus a banner ad. onCreateView wraps
 * listaPalabras in a PalabraAdapter. onViewCreated starts the POST request and loads the banner.
 * When a JSON array arrives, it is parsed into Palabra objects that replace the list's contents
 * before the adapter is notified. A host can hand over an interstitial ad through
 * setInterstitialAd and later call loadInterAd to request it.
 */
package com.lorsatix.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lorsatix.R;
import com.lorsatix.adapters.PalabraAdapter;
import com.lorsatix.be.Palabra;
import com.lorsatix.util.Helper;
import com.lorsatix.util.RESTHelper;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PalabrasFragment extends Fragment {
    ListView lstPalabras;
    List<Palabra> listaPalabras = new ArrayList<>();
    AdView mAdView;
    /**
     * This stays null until setInterstitialAd is called; loadInterAd requires it to be set first.
     */
    InterstitialAd mInterstitialAd=null;

    public PalabrasFragment() {
    }

    public static PalabrasFragment newInstance()
    {
        return new PalabrasFragment();
    }

    public void setInterstitialAd(InterstitialAd interstitialAd)
    {
        mInterstitialAd=interstitialAd;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.fragment_palabras,container,false);

        lstPalabras = (ListView)vista.findViewById(R.id.lstPalabras);

        // The adapter holds this same listaPalabras instance, so changing the list and then
        // calling notifyDataSetChanged updates the rows.
        PalabraAdapter adapter = new PalabraAdapter(getContext(),listaPalabras);
        lstPalabras.setAdapter(adapter);

        return vista;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The words are requested each time the view is created. Offline, the request is skipped
        // after a toast, with no retry.
        cargarPalabras();

        mAdView = (AdView) view.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

        // The listener is attached after loadAd, and each callback only writes a debug log.
        mAdView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                Log.d("Loaded","Loaded");
            }

            public void onAdFailedToLoad(int errorCode) {
                Log.d("Loaded","Failed");
            }

            public void onAdOpened() {
                Log.d("Loaded","Loaded");
            }

            public void onAdLeftApplication() {
                Log.d("Loaded","Loaded");
            }

            public void onAdClosed() {
                Log.d("Loaded","Loaded");
            }
        });
    }

    public void loadInterAd()
    {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Each call builds a new request and loads the interstitial already stored in
        // mInterstitialAd.
        mInterstitialAd.loadAd(adRequest);
    }

    private void cargarPalabras() {
        if (!Helper.isConnected(getContext())) {
            Toast.makeText(getContext(),getString(R.string.labelNoInternet),Toast.LENGTH_SHORT).show();
            return;
        }

        RequestParams requestParams = new RequestParams();
        // The request is sent with empty parameters; the language is fixed in the query string.
        // Only a JSON array response fills the list.
        RESTHelper.post("http://words-api.example/words.php?lg=fr", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                try {
                    // A response can arrive after the fragment is detached, when getContext is
                    // null. It then returns without touching the list or adapter.
                    if(getContext()==null)
                        return;
                    List<Palabra> palabras = LoganSquare.parseList(response.toString(),Palabra.class);

                    // A new view of this fragment loads the words again, so they replace the old
                    // ones in the list the adapter wraps.
                    listaPalabras.clear();
                    for(Palabra palabra : palabras)
                    {
                        listaPalabras.add(palabra);
                    }

                    // The adapter is read back from the ListView instead of a field, so it is the
                    // one set in the latest onCreateView.
                    PalabraAdapter adapter = (PalabraAdapter) lstPalabras.getAdapter();
                    adapter.notifyDataSetChanged();

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }
}
