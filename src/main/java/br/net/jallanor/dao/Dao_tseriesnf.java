/*
 * An empty class with no fields or methods.
 */
package br.net.jallanor.dao;

public class Dao_tseriesnf {
}
