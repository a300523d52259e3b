package app.http;

import java.io.IOException;

import kx.r_2;
import kx.x_2;

import wx.f_2;
import wx.m_2;
import wx.u_2;

public final class GzipRequestBody extends x_2 {
    public final x_2 delegate;

    public GzipRequestBody(x_2 requestBody) {
        super();
        this.delegate = requestBody;
    }

    @Override
    public final long a() {
        // Always -1, whatever the delegate reports, while b() forwards to the delegate.
        return -1L;
    }

    @Override
    public final r_2 b() {
        return this.delegate.b();
    }

    @Override
    public final void c(f_2 sink) throws IOException {
        // Delegate output passes through bufferedSink, then gzipSink, then sink; close runs only
        // if the delegate returns normally.
        m_2 gzipSink = new m_2(sink);
        u_2 bufferedSink = new u_2(gzipSink);
        this.delegate.c(bufferedSink);
        bufferedSink.close();
    }
};
