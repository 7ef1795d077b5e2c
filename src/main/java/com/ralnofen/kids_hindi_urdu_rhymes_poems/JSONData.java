package com.ralnofen.kids_hindi_urdu_rhymes_poems;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONData {

	/**
	 * Returns the object that an HTTP GET of url answers, or null when the fetch or the parse fails.
	 */
	public static JSONObject getJSONfromURL(String url) {
		StringBuilder body = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				new URL(url).openStream(), "UTF-8"))) {
			for (String line; (line = reader.readLine()) != null;) {
				// readLine drops line ends, so '\n' is put back to keep the lines apart.
				body.append(line).append('\n');
			}
			// An empty body or a top-level array also fails here and gives null.
			return new JSONObject(body.toString());
		} catch (IOException | JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
