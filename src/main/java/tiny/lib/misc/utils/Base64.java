package tiny.lib.misc.utils;

import java.util.Arrays;

/**
 * Provides Base64 encoding and decoding.
 */
public final class Base64 {
    private final static char[]					ALPHABET						= "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    private final static int[]					DECODE_TABLE					= new int[256];
    private static final char 					PAD 							= '=';

    static {
        // -1 marks characters outside the alphabet, which decode skips. The table covers only char
        // values 0..255.
        java.util.Arrays.fill(DECODE_TABLE, -1);
        for (int i = 0, iS = ALPHABET.length; i < iS; i++) {
            DECODE_TABLE[ALPHABET[i]] = i;
        }
        // pad character decodes as zero
        DECODE_TABLE[PAD] = 0;
    }
    
/**
 * Encodes byte[] into a String using an alphabet
 * 
 * @param bin
 *            the input bytes to be encoded.
 * @return char[] base64 encoded string
 */
private static char[] encodeToChars(byte[] bin) {
	// Null and empty input both encode to an empty string.
	int dataLength = (bin != null) ? bin.length : 0;
	
	if(dataLength == 0) {
		return new char[]{};
	}

	int dataBlocks = dataLength / 3;
	int fragmentLength = 0;
	int outputCharCount = dataBlocks * 4;

	// Example: 5 bytes give 1 full block plus a 2-byte fragment, i.e. 4 + 4 = 8 output characters.
	fragmentLength = dataLength - (dataBlocks * 3);
	outputCharCount += (fragmentLength == 0) ? 0 : 4;

	char[] output = new char[outputCharCount];
	
	int i = 0, // treverse source
		o = 0; // traverse output

	// encode full blocks
	int tripletValue = 0;

	for (i = 0; i < dataBlocks * 3; i += 3) {
		
		tripletValue = ((bin[i] & 0xff) << 16) | ((bin[i + 1] & 0xff) << 8) | (bin[i + 2] & 0xff);
		
		output[o++] = ALPHABET[tripletValue >>> 18 & 0x3f];
		output[o++] = ALPHABET[tripletValue >>> 12 & 0x3f];
		output[o++] = ALPHABET[tripletValue >>> 6  & 0x3f];
		output[o++] = ALPHABET[tripletValue 	   & 0x3f];
	}

	// encode final block at tail (incomplete)
	if(fragmentLength > 0) {
		// Packs the tail into 18 bits: the first byte goes in bits 17..10 and the optional second
		// byte in bits 9..2. One byte encodes as "XX==", two bytes as "XXX=".
		tripletValue = ((bin[i] & 0xff) << 10) | (fragmentLength == 2 ? (bin[i + 1] & 0xff) << 2 : 0);
		
		output[outputCharCount - 4] = ALPHABET[tripletValue >> 12];
		output[outputCharCount - 3] = ALPHABET[tripletValue >>> 6 & 0x3f];
		output[outputCharCount - 2] = fragmentLength == 2 ? ALPHABET[tripletValue & 0x3f] : '=';
		output[outputCharCount - 1] = '=';
	}

	return output;
}

	/**
	 * Encodes byte[] into a String using an alphabet
	 * 
	 * @param input
	 *            the input bytes to be encoded.
	 * @return base64 encoded string
	 */
	public final static String encode(byte[] input) {
		char[] output = encodeToChars(input);
		return new String(output);
	}
	
	/**
	 * Decodes a base64 string to a byte array
	 * 
	 * @param input
	 *            the base64 encoded byte array
	 * @return byte[] decoded string
	 */
	public final static byte[] decode(String input) {
        // Null and empty input decode to an empty array, not null.
        int inputLength = input != null ? input.length() : 0;
        
        if (inputLength == 0) {
            return new byte[0];
        }

        int decodingTableIndex = 0, inputCharIndex = 0;
        byte[] output = null;
        
        // count characters outside the alphabet, they are skipped
        int usedCharactersCount = inputLength;

        for(int i = 0; i < inputLength; i ++) {
        	// A character above U+00FF indexes past the 256-entry table and throws
        	// ArrayIndexOutOfBoundsException.
        	if(DECODE_TABLE[input.charAt(i)] < 0) {
        		usedCharactersCount --;
        	}
        }
        
        // remaining characters must form full 4-character groups
        if (usedCharactersCount % 4 != 0) {
        	return null;
        }
       
        // count trailing pad characters
        int padCount = 0;

        // Walks back from the end counting '=' until a character with a positive table value
        // appears. The first character is never examined.
        for(int i = inputLength, stat = 0; i > 1 && stat == 0; i--) {
        	if(DECODE_TABLE[input.charAt(i - 1)] > 0)  {
        		stat = 1;
        	} else if(input.charAt(i - 1) == '=') {
        		padCount ++;
        	}
        }

        // calculate required length:
        final int usableOutputLength = (usedCharactersCount * 6 >> 3) - padCount;

        output = new byte[usableOutputLength];

        int outputIndex = 0;

        while (outputIndex < usableOutputLength) {
            int tripletValue = 0;
            
            for (int i = 0; i < 4; i++) {
                if ((decodingTableIndex = DECODE_TABLE[input.charAt(inputCharIndex ++)]) >= 0) {
                    tripletValue |= (decodingTableIndex << 18 - (i * 6));
                } else {
                    // Retries the same slot, so characters outside the alphabet are stepped over
                    // without using a position.
                    i--;
                }
            }

            output[outputIndex ++] = (byte) (tripletValue >> 16);
            
            // The final group writes only as many bytes as the pad count leaves room for.
            if (outputIndex < usableOutputLength) {
                output[outputIndex ++] = (byte) (tripletValue >> 8);

                if (outputIndex < usableOutputLength) {
                    output[outputIndex ++] = (byte) tripletValue;
                }
            }
        }
        
        return output;
    }	
}
