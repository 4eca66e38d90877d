package com.pelrerel.amiondroid.sources.models.messaging

/**
 * Mailbox names used to choose between received and sent messages.
 */
const val MAIL_BOX_TYPE_INBOX = "inbox"

const val MAIL_BOX_TYPE_SENDBOX = "sentbox"

/**
 * Receiver type strings that are compared against values from the server, so they must match
 * exactly.
 */
const val RECEIVER_TYPE_ACCOUNT = "Account"

const val RECEIVER_TYPE_AMION_ACCOUNT = "Amion::Account"

const val RECEIVER_TYPE_FAX_MACHINE = "Inbox::FaxMachine"

const val RECEIVER_TYPE_USER = "User"
