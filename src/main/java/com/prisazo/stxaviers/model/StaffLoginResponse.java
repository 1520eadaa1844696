/*
 * Empty class with no fields, so no values are read into it.
 */
package com.prisazo.stxaviers.model;

public class StaffLoginResponse {
}
