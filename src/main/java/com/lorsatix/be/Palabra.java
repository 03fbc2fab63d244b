/*
 * Record of an integer ID and seven strings, each stored under a JSON key equal to its field name.
 */
package com.lorsatix.be;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Palabra {

    /**
     * Primitive, so it reads as 0 when the JSON omits it.
     */
    @JsonField
    public int ID;

    @JsonField
    public String category;

    @JsonField
    public String image;

    @JsonField
    public String image_text;

    @JsonField
    public String image_text_en;

    @JsonField
    public String time;

    @JsonField
    public String word;

    @JsonField
    public String word_en;
}
