/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalranor.gamelobbymanager.DataStructure;

public class Config_gameAgreementData {

}
