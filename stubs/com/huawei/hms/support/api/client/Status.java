// Stands in for HMS base's Status, which no served library holds; StatusResult only keeps one as a field.
package com.huawei.hms.support.api.client;

/**
 * Empty here; the HMS Status carries a status code.
 */
public class Status {
}
