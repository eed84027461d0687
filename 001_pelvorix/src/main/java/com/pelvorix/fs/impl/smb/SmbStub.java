/*
 * Declares an empty package-private class with no members.
 */
package com.pelvorix.fs.impl.smb;

class SmbStub {
}
