/*
 * Holds the list from the JSON key translations; it is null when the key is absent or its value is
 * not an array.
 */
package com.lorsatix.be;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class TranslateDataResponse {

    @JsonField
    public ArrayList<Translation> translations;

}
