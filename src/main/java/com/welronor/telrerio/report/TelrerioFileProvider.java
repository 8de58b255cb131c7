/*
 * Extends FileProvider with no changes, so the module has its own provider class.
 */
package com.welronor.telrerio.report;

import androidx.core.content.FileProvider;

public class TelrerioFileProvider extends FileProvider {
}
