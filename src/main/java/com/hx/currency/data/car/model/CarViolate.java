package com.hx.currency.data.car.model;

public class CarViolate {

}
