/*
 * Pair of strings filled from the JSON keys detectedSourceLanguage and translatedText; either
 * stays null when missing.
 */
package com.lorsatix.be;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Translation {

    @JsonField
    public String detectedSourceLanguage;

    @JsonField
    public String translatedText;

}
