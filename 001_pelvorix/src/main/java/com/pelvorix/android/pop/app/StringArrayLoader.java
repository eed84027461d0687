/*
 * Runs PopAudioPlayer.loadStrings on input and hands back the result in results[0] or the
 * exception in errors[0]; on failure results[0] keeps its previous value, so the caller must check
 * errors[0].
 */
package com.pelvorix.android.pop.app;

final class StringArrayLoader implements Runnable {
    final String[][] results;
    final String input;
    final Exception[] errors;

    StringArrayLoader(String[][] results, String input, Exception[] errors){
        this.results = results;
        this.input = input;
        this.errors = errors;
    }

    @Override
    public void run() {
        try {
            results[0] = PopAudioPlayer.loadStrings(input);
        } catch (Exception e) {
            errors[0] = e;
        }
    }
}
