/*
 * Wraps a Packet whose body is a JSON array. BasePacket copies the header, the body is decoded as
 * UTF-8 and parsed once, and the typed getters read entries by index from that array. The push
 * handlers switch on command and read their fields through these getters.
 */
package com.ixnevan.net2;

import com.ixnevan.net.Packet;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonArrayPacket extends BasePacket {
  /** 
   * JSON array body
   * */
  public JSONArray jsonArray = null;
  public JsonArrayPacket(Packet packet) throws JSONException{
	  super(packet);
	  try {
		// Malformed text throws JSONException out of the constructor; the empty-array fallback
		// only covers an unsupported charset.
		jsonArray = new JSONArray(new String(packet.body,"UTF-8"));
	} catch (UnsupportedEncodingException e) {
		e.printStackTrace();
		jsonArray = new JSONArray("[]");
	}
  }
  
  /**
   * Getters other than isNull throw JSONException for a missing index or a value of the wrong
   * type, while isNull returns true for an index past the end.
   */
  public final boolean getBoolean(int i) throws JSONException {
    return this.jsonArray.getBoolean(i);
  }
  public final int getInt(int i) throws JSONException {
	    return this.jsonArray.getInt(i);
	  }
  public final JSONArray getJsonArray(int i) throws JSONException {
    return this.jsonArray.getJSONArray(i);
  }
  public final long getLong(int i) throws JSONException {
    return this.jsonArray.getLong(i);
  }
  public final String getString(int i) throws JSONException {
    return this.jsonArray.getString(i);
  }
  public final boolean isNull(int i) {
    return this.jsonArray.isNull(i);
  }
  @Override
  public final String toString() {
    return this.jsonArray.toString();
  }
}
