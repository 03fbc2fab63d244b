/*
 * Reads and writes a Translation as a JSON object with the string keys detectedSourceLanguage and
 * translatedText. parse steps through the object's fields, and parseField stores either of the two
 * known keys. The loop skips the values of any other key. serialize writes the braces only when
 * asked and each field only when it is non-null, so an empty Translation becomes {}.
 */
package com.lorsatix.be;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Translation$$JsonObjectMapper extends JsonMapper<Translation> {

  public Translation parse(JsonParser jsonParser) throws IOException {
    Translation object = new Translation();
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

  public void parseField(Translation object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("detectedSourceLanguage".equals(fieldName)) {
      // A non-string scalar is kept as its text. JSON null, or a nested object or array, gives
      // null.
      object.detectedSourceLanguage = jsonParser.getValueAsString(null);
    } else if ("translatedText".equals(fieldName)) {
      object.translatedText = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(Translation object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.detectedSourceLanguage != null) {
      jsonGenerator.writeStringField("detectedSourceLanguage", object.detectedSourceLanguage);
    }
    if (object.translatedText != null) {
      jsonGenerator.writeStringField("translatedText", object.translatedText);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
