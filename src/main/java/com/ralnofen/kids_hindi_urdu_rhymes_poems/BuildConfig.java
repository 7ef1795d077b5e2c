package com.ralnofen.kids_hindi_urdu_rhymes_poems;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
