/*
 * An empty class with no members. MeasurementParameters only constructs it.
 */
package com.welronor.telrerio.body_vital;

public class ParameterFragment {
}
