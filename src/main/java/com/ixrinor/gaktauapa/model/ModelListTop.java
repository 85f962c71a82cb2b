package com.ixrinor.gaktauapa.model;

/** A post of the top strip; it holds the same fields as a grid post. */
public class ModelListTop extends ModelList {
}
