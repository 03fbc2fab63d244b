/*
 * Converts Favorito objects to and from JSON using the Jackson streaming parser and generator.
 * parse walks the fields of one JSON object and hands each name to parseField, which fills the
 * matching field. The two Language-typed fields go to one shared Language mapper, both when
 * reading and when writing. serialize writes only non-null fields. Its flag lets a caller either
 * write the braces or embed the fields in an object it has already opened.
 */
package com.lorsatix.be;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Favorito$$JsonObjectMapper extends JsonMapper<Favorito> {
  /**
   * Looked up once from LoganSquare and shared by the from and to fields in both directions.
   */
  private static final JsonMapper<Language> COM_LORSATIX_BE_LANGUAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Language.class);

  public Favorito parse(JsonParser jsonParser) throws IOException {
    Favorito object = new Favorito();
    // A fresh parser has no current token until it is advanced. A parser already positioned on the
    // object, as when this is called for a nested field, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null, makes parse return null after skipping
    // any array contents.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // Skips the value of an unrecognised field if that value is an object or array. After a
      // nested Language parse the parser already sits on its END_OBJECT, so this call does
      // nothing.
      jsonParser.skipChildren();
    }
    return object;
  }

  public void parseField(Favorito object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("from".equals(fieldName)) {
      object.from = COM_LORSATIX_BE_LANGUAGE__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("source".equals(fieldName)) {
      object.source = jsonParser.getValueAsString(null);
    } else if ("target".equals(fieldName)) {
      object.target = jsonParser.getValueAsString(null);
    } else if ("to".equals(fieldName)) {
      object.to = COM_LORSATIX_BE_LANGUAGE__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  public void serialize(Favorito object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.from != null) {
      jsonGenerator.writeFieldName("from");
      COM_LORSATIX_BE_LANGUAGE__JSONOBJECTMAPPER.serialize(object.from, jsonGenerator, true);
    }
    if (object.source != null) {
      jsonGenerator.writeStringField("source", object.source);
    }
    if (object.target != null) {
      jsonGenerator.writeStringField("target", object.target);
    }
    if (object.to != null) {
      jsonGenerator.writeFieldName("to");
      COM_LORSATIX_BE_LANGUAGE__JSONOBJECTMAPPER.serialize(object.to, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
