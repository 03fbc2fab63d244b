/*
 * Converts the object that carries a languages array, turning each array element into a Language
 * through the shared Language mapper. parse loops over the object's fields, and parseField acts
 * only on "languages". Each time it sees an array there, it builds a new list. serialize writes
 * the list as a JSON array of objects when the list is non-null, and leaves the key out otherwise.
 */
package com.lorsatix.be;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LanguageDataResponse$$JsonObjectMapper extends JsonMapper<LanguageDataResponse> {
  private static final JsonMapper<Language> COM_LORSATIX_BE_LANGUAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Language.class);

  public LanguageDataResponse parse(JsonParser jsonParser) throws IOException {
    LanguageDataResponse object = new LanguageDataResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  public void parseField(LanguageDataResponse object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("languages".equals(fieldName)) {
      // A value that is not an array, such as JSON null, sets the list to null instead of failing.
      // An empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Language> collection = new ArrayList<Language>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element goes to the Language mapper while the parser sits on that element. A
          // non-object element such as null adds a null entry, so [{...}, null] gives a list of
          // size 2.
          collection.add(COM_LORSATIX_BE_LANGUAGE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        object.languages = collection;
      } else {
        object.languages = null;
      }
    }
  }

  public void serialize(LanguageDataResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Language> lslanguages = object.languages;
    if (lslanguages != null) {
      jsonGenerator.writeFieldName("languages");
      jsonGenerator.writeStartArray();
      for (Language element : lslanguages) {
        // Null entries are skipped, so that two-entry list is written back as a one-element array.
        if (element != null) {
          COM_LORSATIX_BE_LANGUAGE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
