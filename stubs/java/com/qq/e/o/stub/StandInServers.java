package com.qq.e.o.stub;

import com.hx.currency.stub.CurrencyServer;
import com.hx.currency.utils.EndpointDecoder;
import com.qq.e.o.utils.AddressUtil;

import java.io.IOException;

/** Starts the stand-in servers of this machine together: the currency server and the ad server. */
public class StandInServers {

    public static void main(String[] args) throws IOException {
        CurrencyServer.local();
        AdServer.local();
        System.out.println("currency stand-in server at " + EndpointDecoder.getUrl(false));
        System.out.println("ad stand-in server at " + AddressUtil.getADUrl() + " and " + AddressUtil.getADLogUrl());
    }
}
