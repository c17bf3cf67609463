package com.raltetix.android.model;

/**
 * Data block of ResponseEdtl. No caller reads any of its values, so no key is mapped yet.
 */
public class DataResponseEDTL {
}
