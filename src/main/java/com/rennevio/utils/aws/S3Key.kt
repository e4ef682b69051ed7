/*
 * Holds an access key and a secret as a data class, which gives value equality and copy.
 */
package com.rennevio.utils.aws

data class S3Key(val access_key: String, val secret: String)
