/*
 * Converts the object holding a translations array, passing each element to the shared Translation
 * mapper. parse visits the object's fields, and parseField acts only on "translations", building a
 * new ArrayList from the array. serialize writes the list back as a JSON array and leaves the key
 * out when the list is null. TranslateResponse$$JsonObjectMapper calls this mapper for its data
 * field.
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

public final class TranslateDataResponse$$JsonObjectMapper extends JsonMapper<TranslateDataResponse> {
  private static final JsonMapper<Translation> COM_LORSATIX_BE_TRANSLATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(Translation.class);

  public TranslateDataResponse parse(JsonParser jsonParser) throws IOException {
    TranslateDataResponse object = new TranslateDataResponse();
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

  public void parseField(TranslateDataResponse object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("translations".equals(fieldName)) {
      // If the value is not an array, for example JSON null or a single object, the list is set to
      // null; the outer loop then skips that object.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Translation> collection = new ArrayList<Translation>();
        // Each step advances onto the next element. The Translation mapper consumes a whole
        // object, so the next nextToken lands on the following element or on END_ARRAY. An empty
        // array gives an empty list, not null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_LORSATIX_BE_TRANSLATION__JSONOBJECTMAPPER.parse(jsonParser));
        }
        object.translations = collection;
      } else {
        object.translations = null;
      }
    }
  }

  public void serialize(TranslateDataResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Translation> lstranslations = object.translations;
    if (lstranslations != null) {
      jsonGenerator.writeFieldName("translations");
      jsonGenerator.writeStartArray();
      for (Translation element : lstranslations) {
        // Parsing adds null entries for non-object elements, and these are not written, so the
        // array can come back shorter than the list.
        if (element != null) {
          COM_LORSATIX_BE_TRANSLATION__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
