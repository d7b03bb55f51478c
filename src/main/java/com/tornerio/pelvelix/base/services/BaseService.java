/*
 * An empty public base class for services, with no fields or methods.
 */
package com.tornerio.pelvelix.base.services;

public class BaseService {

}
