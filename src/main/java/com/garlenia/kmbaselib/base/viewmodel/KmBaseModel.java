/*
 * Empty model class with no fields, no methods and no supertype besides Object.
 */
package com.garlenia.kmbaselib.base.viewmodel;

public class KmBaseModel {
}
