/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.prisazo.stxaviers.model;

public class Image {
}
