/*
 * Wraps a Packet whose body is a JSON object, decoding it as UTF-8 and parsing it once in the
 * constructor. Getters then read named fields from that object. BroadcastPushHandler hands the
 * jsonObject itself to its listener.
 */
package com.ixnevan.net2;

import com.ixnevan.net.Packet;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectPacket extends BasePacket{
	  /** 
	   * JSON object body
	   * */
	  public JSONObject jsonObject = null;
	  public JsonObjectPacket(Packet packet) throws JSONException{
		  super(packet);
		  try {
			// Invalid JSON throws from the constructor; the empty-object fallback applies only to
			// an unsupported charset.
			jsonObject = new JSONObject(new String(packet.body,"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			jsonObject = new JSONObject("{}");
		}
	  }
	  
	  /**
	   * A missing key or mismatched type makes these getters throw JSONException; calling hasKey
	   * first avoids that for optional fields.
	   */
	  public final int getInt(String name) throws JSONException {
		    return this.jsonObject.getInt(name);
		  }
	  
	  public final JSONObject getJsonObject(String name) throws JSONException {
		    return this.jsonObject.getJSONObject(name);
	  }
	  
	  public final String getString(String name) throws JSONException {
		    return this.jsonObject.getString(name);
		  }
	  
	  public final JSONArray getJsonArray(String name) throws JSONException {
		    return this.jsonObject.getJSONArray(name);
	  }
	  
	  public final boolean hasKey(String name){
		  return this.jsonObject.has(name);
	  }
	  
	  @Override
	  public final String toString() {
	    return this.jsonObject.toString();
	  }
	}
