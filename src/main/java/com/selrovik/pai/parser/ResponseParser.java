/*
 * Contract: each subclass turns a JSON response into a Bundle.
 */
package com.selrovik.pai.parser;

import android.os.Bundle;

import org.json.JSONObject;

public abstract class ResponseParser {
	public abstract Bundle parse(JSONObject data);
}
