/*
 * Translates a web page into a language the user picks. The target-language spinner is filled from
 * a JSON list bundled as a raw resource, with MainActivity.to_default preselected. On the button
 * tap, the entered address gets a scheme if it lacks one. It is then passed, URL-encoded, to the
 * Microsoft Translator page view loaded in the WebView. After each page finishes, a script removes
 * an element from it. The WebView stays hidden for a fixed two seconds after each load starts.
 */
package com.lorsatix.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.loopj.android.http.RequestParams;
import com.lorsatix.MainActivity;
import com.lorsatix.R;
import com.lorsatix.adapters.LanguageFlagAdapter;
import com.lorsatix.be.Language;
import com.lorsatix.be.LanguageResponse;
import com.lorsatix.be.TranslateResponse;
import com.lorsatix.util.Helper;

import java.io.IOException;
import java.util.Locale;
import java.util.Scanner;

public class PaginasFragment extends Fragment {

    Spinner spinnerTo;
    EditText txtUrlPagina;
    RelativeLayout btnTraducir;
    LanguageResponse languageResponse;
    WebView webView;

    TranslateResponse translateResponse;

    public PaginasFragment() {
    }

    public static PaginasFragment newInstance()
    {
        return new PaginasFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vista=inflater.inflate(R.layout.fragment_paginas,container,false);

        spinnerTo=(Spinner)vista.findViewById(R.id.spinnerTo);
        txtUrlPagina=(EditText)vista.findViewById(R.id.txtUrlPagina);
        btnTraducir=(RelativeLayout) vista.findViewById(R.id.btnTraducir);
        webView=(WebView)vista.findViewById(R.id.webview);

        return vista;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cargarIdiomas();

        btnTraducir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or whitespace-only entry does nothing.
                if(!txtUrlPagina.getText().toString().trim().isEmpty())
                {
                    if(!txtUrlPagina.getText().toString().contains("http://")&&!txtUrlPagina.getText().toString().contains("https://"))
                    {
                        txtUrlPagina.setText("http://"+txtUrlPagina.getText().toString());
                    }
                    traducirPagina();
                }
            }
        });

    }

    private void traducirPagina()
    {
        // JavaScript must be on for the javascript: URL in onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVisibility(View.GONE);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs after every finished page in this WebView, including later
                // navigations. It removes the element with id divBVHeader; the null argument means
                // no extra headers.
                webView.loadUrl("javascript:document.getElementById('divBVHeader').remove()", null);

            }
        });
        // "from" is left empty, "to" takes the code of the selected Language, and "a" takes the
        // page address encoded by Uri.encode. The cast requires the spinner adapter to hold
        // Language items.
        webView.loadUrl("http://www.microsofttranslator.com/bv.aspx?from=&to="+((Language)spinnerTo.getSelectedItem()).language+"&a="+Uri.encode(txtUrlPagina.getText().toString()));
        // The Handler posts to the thread it is created on, here the main thread. The WebView is
        // shown after 2000 ms whether or not the page has finished loading.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.setVisibility(View.VISIBLE);
            }
        },2000);

    }

    private String getRawAsString()
    {
        StringBuilder sb = new StringBuilder();
        Scanner in = new Scanner(getActivity().getResources().openRawResource(R.raw.idiomas));

        while (in.hasNextLine()) {  // Iteratively builds the String
            // A newline is appended after every line, so a non-empty result always ends with "\n".
            sb.append(in.nextLine() + "\n");
        }
        in.close();

        return sb.toString();
    }

    private void cargarIdiomas() {
        if (!Helper.isConnected(getContext())) {
            Toast.makeText(getContext(),getString(R.string.labelNoInternet),Toast.LENGTH_SHORT).show();
        }
        RequestParams params = new RequestParams();
        params.put("target", Locale.getDefault().getISO3Language());
        // The language list is read from a bundled raw resource, not the network, so it loads
        // offline too; the connection check above only warns.
        String response=getRawAsString();

        try {
            languageResponse=LoganSquare.parse(response,LanguageResponse.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        LanguageFlagAdapter adapter=new LanguageFlagAdapter(getContext(),languageResponse.data.languages);
        spinnerTo.setAdapter(adapter);
        int posicionTo=0;
        // posicionTo tracks each item's index. A code that matches to_default, ignoring case and
        // surrounding spaces, is selected; if several match, the last wins. With no match, the
        // spinner keeps its first item.
        for (Language language:languageResponse.data.languages)
        {
            Log.d("language",Locale.getDefault().getDisplayLanguage());
            if(language.language.trim().equalsIgnoreCase(MainActivity.to_default))
            {
                spinnerTo.setSelection(posicionTo);
            }
            posicionTo++;
        }

    }
}
