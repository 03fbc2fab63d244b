/*
 * Plain pair of strings read and written under the keys language and name.
 */
package com.lorsatix.be;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Language {

    @JsonField
    public String language;

    @JsonField
    public String name;

}
