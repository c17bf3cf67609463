package com.raltetix.android.model;

/**
 * Sender side of a P2P inquiry. No caller reads any of its values, so no key is mapped yet.
 */
public class TransferInquiryP2PFromMemberResponse {
}
