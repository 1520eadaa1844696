/*
 * Holds a standard and division pair, set once in the constructor and read back through two
 * getters, with no setters.
 */
package com.prisazo.stxaviers.model;

public class AllStudentPost {

String standard;
String division;

public AllStudentPost(String standard, String division) {

this.standard = standard;
this.division = division;
}


public String getStanadardID(){

    return standard;
}

public String getStanadardDivision(){

    return division;
}


}
