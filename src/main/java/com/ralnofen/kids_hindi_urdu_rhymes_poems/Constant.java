/*
 * Static strings read by both activities for store links, the feedback email, share subjects and
 * the publisher search.
 */
package com.ralnofen.kids_hindi_urdu_rhymes_poems;

public class Constant {

	static String application_name = "Kids Rhymes";
	static String email = "support@apps.example";
	static String developer_name = "samplepublisher";
	static String package_name = "com.ralnofen.kids_hindi_urdu_rhymes_poems";
}
