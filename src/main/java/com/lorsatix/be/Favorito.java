/*
 * Holds two languages and two strings, each read and written under a JSON key equal to its field
 * name.
 */
package com.lorsatix.be;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Favorito {

    @JsonField
    public Language from;

    @JsonField
    public String source;

    @JsonField
    public String target;

    @JsonField
    public Language to;
}
