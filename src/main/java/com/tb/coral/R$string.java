/*
 * Integer identifiers for string resources, such as the app name and several service configuration
 * values. Each constant only locates the text through a resource lookup, and the text itself is
 * stored outside this class.
 */
package com.tb.coral;

public final class R$string {
  public static final int app_name = 0x7f110034;

  public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f110043;

  public static final int default_web_client_id = 0x7f110077;

  public static final int facebook_app_id = 0x7f110085;

  public static final int facebook_client_token = 0x7f110086;

  public static final int gcm_defaultSenderId = 0x7f11008b;

  public static final int google_api_key = 0x7f11008c;

  public static final int google_app_id = 0x7f11008d;

  public static final int google_crash_reporting_api_key = 0x7f11008e;

  public static final int google_storage_bucket = 0x7f11008f;

  public static final int project_id = 0x7f11010d;

  private R$string() {}
}
