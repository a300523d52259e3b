/*
 * Finds the four corners of a block of set bits in a BitMatrix. The constructor fixes a small
 * square start window and checks that it lies inside the matrix. getCorners then uses scanForEdge
 * to push the window's right, bottom, left and top edges outward until a full pass meets no set
 * bit on any edge. It then uses findCorner to walk diagonals inward from each window corner to the
 * nearest set bit. An edge leaving the matrix, or a corner search with no hit, throws
 * NotFoundException.
 */
package app.detect;

import barcode.NotFoundException;
import barcode.ResultPoint;
import decoder.BitMatrix;

public final class FrameDetector {

    public final BitMatrix sourceMatrix;
    public final int height;
    public final int width;
    /**
     * Inclusive bounds of the start window. getCorners grows local copies, so these never change
     * and repeated calls start from the same square.
     */
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    public FrameDetector(BitMatrix matrix) throws NotFoundException {
        // Uses a window of size 10 centred in the matrix. For a 100 by 80 matrix, x is 50 and y is
        // 40, giving left 45, right 55, top 35 and bottom 45.
        this(matrix, 10, matrix.width / 2, matrix.height / 2);
    }

    public FrameDetector(BitMatrix sourceMatrix, int initSize, int x, int y) throws NotFoundException {
        this.sourceMatrix = sourceMatrix;
        this.height = sourceMatrix.height;
        this.width = sourceMatrix.width;
        // After halving, the window spans x - initSize to x + initSize, so sizes 10 and 11 both
        // give 11 pixels across.
        initSize /= 2;
        this.left = x - initSize;
        this.right = x + initSize;
        this.top = y - initSize;
        this.bottom = y + initSize;
        if (this.top >= 0 && this.left >= 0 && this.bottom < this.height && this.right < this.width) {
        } else {
            throw NotFoundException.INSTANCE;
        }
    }

    /**
     * Checks the inclusive run enter..stop on one line: the row y = quit when horizontal,
     * otherwise the column x = quit. Returns true at the first set bit, and false when none is set
     * or when enter is greater than stop.
     */
    public final boolean scanForEdge(int enter, int stop, int quit, boolean horizontal) {
        BitMatrix matrix = this.sourceMatrix;
        if (horizontal) {
            for (; enter <= stop; ++enter) {
                if (matrix.get(enter, quit)) {
                    return true;
                }
            }
        } else {
            for (; enter <= stop; ++enter) {
                if (matrix.get(quit, enter)) {
                    return true;
                }
            }
        }

        return false;
    }

    public final ResultPoint[] getCorners() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean sizeExceeded = false;
        boolean darkFound = false;
        boolean bottomFound = false;
        boolean leftFound = false;
        boolean topFound = false;
        boolean anyFound = false;
        boolean borderHit = true;

        // Grow the search window until none of its borders touches a dark pixel
        while (borderHit) {
            // Each pass resets this flag, and any edge that moves because it met a set bit sets it
            // again. That forces another pass, because growing one side lengthens the lines the
            // other sides scan.
            borderHit = false;

            boolean foundRight = true;
            // Until a set bit is found, the edge advances even over empty columns, so the window
            // can travel to a distant block. Once darkFound is true, the edge stops at the first
            // empty column, and the flag persists across passes.
            while (foundRight || !darkFound) {
                if (right >= width) {
                    break;
                }
                foundRight = scanForEdge(top, bottom, right, false);
                if (foundRight) {
                    ++right;
                    darkFound = true;
                    borderHit = true;
                } else if (!darkFound) {
                    ++right;
                }
            }

            // An edge that reached the matrix border ends the search with no result.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            boolean foundBottom = true;
            while (foundBottom || !bottomFound) {
                if (bottom >= height) {
                    break;
                }
                foundBottom = scanForEdge(left, right, bottom, true);
                if (foundBottom) {
                    ++bottom;
                    bottomFound = true;
                    borderHit = true;
                } else if (!bottomFound) {
                    ++bottom;
                }
            }

            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }

            boolean foundLeft = true;
            while (foundLeft || !leftFound) {
                if (left < 0) {
                    break;
                }
                foundLeft = scanForEdge(top, bottom, left, false);
                if (foundLeft) {
                    --left;
                    leftFound = true;
                    borderHit = true;
                } else if (!leftFound) {
                    --left;
                }
            }

            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            boolean foundTop = true;
            while (foundTop || !topFound) {
                if (top < 0) {
                    break;
                }
                foundTop = scanForEdge(left, right, top, true);
                if (foundTop) {
                    --top;
                    borderHit = true;
                    topFound = true;
                } else if (!topFound) {
                    --top;
                }
            }

            // anyFound is set only when some pass that stayed inside the matrix met a set bit.
            if (top >= 0) {
                if (borderHit) {
                    anyFound = true;
                }
            } else {
                sizeExceeded = true;
                break;
            }
        }

        if (!sizeExceeded && anyFound) {
            // Diagonal offsets run from 1 to xSize - 1, so a window 3 wide tries only offsets 1
            // and 2.
            int xSize = right - left;

            ResultPoint bottomRight = null;
            int xi = 1;
            while (bottomRight == null && xi < xSize) {
                // Walks from (right, bottom - xi) to (right - xi, bottom), cutting off the corner.
                // A larger xi moves the diagonal inward until it touches the block.
                bottomRight = findCorner(right, bottom - xi, right - xi, bottom);
                ++xi;
            }

            if (bottomRight == null) {
                throw NotFoundException.INSTANCE;
            }

            // The other three corners use the same walk, mirrored toward their own window corner.
            ResultPoint bottomLeft = null;
            xi = 1;
            while (bottomLeft == null && xi < xSize) {
                bottomLeft = findCorner(left, bottom - xi, left + xi, bottom);
                ++xi;
            }

            if (bottomLeft == null) {
                throw NotFoundException.INSTANCE;
            }

            ResultPoint topLeft = null;
            xi = 1;
            while (topLeft == null && xi < xSize) {
                topLeft = findCorner(left, top + xi, left + xi, top);
                ++xi;
            }

            if (topLeft == null) {
                throw NotFoundException.INSTANCE;
            }

            ResultPoint topRight = null;
            xi = 1;
            while (topRight == null && xi < xSize) {
                topRight = findCorner(right, top + xi, right - xi, top);
                ++xi;
            }

            if (topRight == null) {
                throw NotFoundException.INSTANCE;
            }

            float rXf = bottomRight.x;
            float rYf = bottomRight.y;
            float lXf = bottomLeft.x;
            float lYf = bottomLeft.y;
            float rTXf = topRight.x;
            float rTYf = topRight.y;
            float lTXf = topLeft.x;
            float lTYf = topLeft.y;
            // Both branches order the points top-left, bottom-left, top-right, bottom-right and
            // nudge each by one pixel. The nudges depend on whether the bottom-right hit lies left
            // of the matrix's middle; in the second branch every point moves inward.
            if (rXf < width / 2f) {
                return new ResultPoint[]{
                        new ResultPoint(lTXf - 1f, lTYf + 1f),
                        new ResultPoint(lXf + 1f, lYf + 1f),
                        new ResultPoint(rTXf - 1f, rTYf - 1f),
                        new ResultPoint(rXf + 1f, rYf - 1f),
                };
            } else {
                return new ResultPoint[]{
                        new ResultPoint(lTXf + 1f, lTYf + 1f),
                        new ResultPoint(lXf + 1f, lYf - 1f),
                        new ResultPoint(rTXf - 1f, rTYf + 1f),
                        new ResultPoint(rXf - 1f, rYf - 1f),
                };
            }
        }

        throw NotFoundException.INSTANCE;
    }

    /**
     * Samples steps points from (xFrom, yFrom) toward (xTo, yTo), where steps is the length passed
     * through EntityRepository.round; the end point itself is never sampled. Returns the first set
     * bit as a point, or null when none is set, including when steps is zero.
     */
    public final ResultPoint findCorner(float xFrom, float yFrom, float xTo, float yTo) {
        float dx = xFrom - xTo;
        float dy = yFrom - yTo;
        float dist = (float) Math.sqrt(dx * dx + dy * dy);
        int steps = EntityRepository.round(dist);
        float stepX = (xTo - xFrom) / (float) steps;
        float stepY = (yTo - yFrom) / (float) steps;

        for (int i = 0; i < steps; i++) {
            int x = EntityRepository.round(xFrom + (float) i * stepX);
            int y = EntityRepository.round(yFrom + (float) i * stepY);
            if (sourceMatrix.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }

        return null;
    }
}
