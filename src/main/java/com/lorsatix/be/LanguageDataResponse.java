/*
 * Wraps the Language entries found under the JSON key languages; the list stays null when the key
 * is absent.
 */
package com.lorsatix.be;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class LanguageDataResponse {

    @JsonField
    public ArrayList<Language> languages;

}
